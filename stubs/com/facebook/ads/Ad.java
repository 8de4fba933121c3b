// Stand-in for the Facebook Audience Network SDK's Ad: any ad that can be requested.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
