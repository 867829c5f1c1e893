// Stand-in for Google Mobile Ads' LoadAdError: the stand-ins here never fail a load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
