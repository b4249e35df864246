package com.velnevio.mydefaultpname;

/**
 * The main menu screen of the first home screen version. Nothing in the app
 * opens it any more; it remains the context of {@link MenuToastRunnable}.
 */
public class MenuActivity extends BaseActivity {
}
