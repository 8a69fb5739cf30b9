package org.selvolia.poolshotcaromchallenge;

import android.support.v7.app.AppCompatActivity;

// Placeholder: the screen is written on its own branch and replaces this file.
public class List_Player_Activity extends AppCompatActivity {
}
