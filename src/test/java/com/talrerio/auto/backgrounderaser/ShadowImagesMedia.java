/*
 * Routes the one static MediaStore call back to its platform body: the shadow method intercepts
 * getBitmap, and the reflector calls the framework code past the shadow.
 */
package com.talrerio.auto.backgrounderaser;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;

/**
 * Lets MediaStore.Images.Media.getBitmap run Android's own code, which opens the Uri through the
 * ContentResolver and decodes it, in place of the host's blank answer. Registered in
 * robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        // Direct makes this call run the framework's own getBitmap rather than come back into this
        // shadow, which would recurse without end.
        return reflector(MediaReflector.class).getBitmap(cr, url);
    }

    /**
     * ForType binds the interface to MediaStore.Images.Media, and Static marks the method as
     * class-level, so reflector is given no instance.
     */
    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException;
    }
}
