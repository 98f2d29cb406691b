package com.baidu.location;

/** Stand-in for the Baidu Location SDK's BDAbstractLocationListener (not served). */
public abstract class BDAbstractLocationListener implements BDLocationListener {
}
