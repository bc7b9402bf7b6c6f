/*
 * An empty activity that gets all its behavior from AppCompatActivity.
 */
package com.pelsalor.friendship.quotes;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
