// Stand-in for Google Mobile Ads' AdError: the stand-ins here never fail, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
