package com.bralerix.ui.home;

import androidx.appcompat.app.AppCompatActivity;

public final class HomeActivity extends AppCompatActivity {
}
