// Stand-in for the Facebook Audience Network SDK's AdError. The stand-in ads never fail, so none is made.
package com.facebook.ads;

public class AdError {
}
