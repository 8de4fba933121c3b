// Stand-in for the StartApp SDK's Ad: any StartApp ad.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}
