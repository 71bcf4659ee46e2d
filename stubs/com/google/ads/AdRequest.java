package com.google.ads;

/**
 * Stand-in for the ad service's ad request; it asks for nothing.
 */
public class AdRequest {
}
