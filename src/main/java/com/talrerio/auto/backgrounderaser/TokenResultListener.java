package com.talrerio.auto.backgrounderaser;

import android.util.Log;
import android.widget.Toast;

class TokenResultListener implements b.c.a.b.f.c<com.google.firebase.iid.a_2> {
    final InstanceMsgSrc service;
    TokenResultListener(InstanceMsgSrc _context) { this.service = _context; }

    @Override
    public void a(b.c.a.b.f.h<com.google.firebase.iid.a_2> _task) {
        // On failure it logs the exception and returns without reading the result.
        if (!_task.e()) {
            Log.w("FBAudienceNetwork", "getInstanceId failed", _task.a());
            return;
        }

        // Get new Instance ID token
        String token = _task.b().a();

        // Log and toast
        Log.d("FBAudienceNetwork", token);
        // Shows the token as a toast, using the service as the context.
        Toast.makeText(service, token, Toast.LENGTH_SHORT).show();
    }
}
