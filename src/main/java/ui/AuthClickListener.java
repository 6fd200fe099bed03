/*
 * Any kind other than 0 takes the login path. The email is trimmed, but the password is sent
 * exactly as typed, and the response goes to a ComponentHolder of kind 18 that holds the activity.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ComponentHolder;

import dev.renrino.elx.LoginActivity;
import dev.renrino.elx.api.ApiModels$LoginRequest;

import network.ApiClient;

/**
 * Kind 0 (sign-up text) opens the account server's sign-up page in a browser; kind 1 (login button)
 * sends the email and password and disables the button until the answer.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int kind;

    public AuthClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.signUpUrl())));
            return;
        }
        // Disabled before the request so that a second tap cannot send another login while the
        // first is still pending.
        activity.loginButton.setEnabled(false);
        // String.valueOf turns a null text into the word null instead of throwing.
        String email = String.valueOf(activity.emailField.getText()).trim();
        String password = String.valueOf(activity.passwordField.getText());
        ApiClient.getInstance().login(new ApiModels$LoginRequest(email, password)).enqueue(new ComponentHolder(18, activity));
    }
}
