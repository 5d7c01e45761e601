/*
 * Shows the activity_poem_detail layout and nothing more; it binds no views and reads no extras.
 */
package com.dorrevex.homeworkmaster.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrevex.homeworkmaster.R;

public class PoemDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poem_detail);
    }
}
