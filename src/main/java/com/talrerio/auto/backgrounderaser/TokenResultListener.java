/*
 * Completion listener for the instance ID request made after a notification is posted. On success
 * it logs the token and shows it in a toast; on failure it logs a warning with the exception and
 * returns.
 */
package com.talrerio.auto.backgrounderaser;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class TokenResultListener implements OnCompleteListener<InstanceIdResult> {
    final InstanceMsgSrc service;
    TokenResultListener(InstanceMsgSrc service) { this.service = service; }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Log.w("FBAudienceNetwork", "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        String token = task.getResult().getToken();

        // Log and toast
        Log.d("FBAudienceNetwork", token);
        // The toast uses the messaging service as its context.
        Toast.makeText(service, token, Toast.LENGTH_SHORT).show();
    }
}
