package app.keyboard.type;

public enum KeyboardType {

    MAIN_KEYBOARD,

    PRE_INSTALL_KEYBOARD,

    THEME_KEYBOARD,

}
