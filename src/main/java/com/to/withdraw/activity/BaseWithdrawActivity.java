package com.to.withdraw.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the withdraw screens.
 */
public abstract class BaseWithdrawActivity extends AppCompatActivity {
}
