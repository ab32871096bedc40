package app.keyboard.theme;

import app.keyboard.type.KeyboardType;

public class StateHolder {

    private final int state;
    private final String packageName;
    private final KeyboardType keyboardType;

    public StateHolder(int state, String packageName, KeyboardType keyboardType) {
        this.state = state;
        this.packageName = packageName;
        this.keyboardType = keyboardType;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getState() {
        return state;
    }

    public KeyboardType getKeyboardType() {
        return keyboardType;
    }

    @Override
    public String toString() {
        return "StateHolder{" +
                "mState=" + state +
                ", mPackageName='" + packageName + '\'' +
                ", mType=" + (keyboardType == null ? "null" : keyboardType.name()) +
                '}';
    }
}
