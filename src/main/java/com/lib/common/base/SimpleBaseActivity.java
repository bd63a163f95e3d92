package com.lib.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 无布局约定的基础 Activity
 */
public class SimpleBaseActivity extends AppCompatActivity {
}
