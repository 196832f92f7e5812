package com.bralarex.app.ldj4s;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Generated from the manifest. The JPush receiver permission is tied to this package name.
     */
    public final static class permission {
        public final static String JPUSH_MESSAGE = "com.bralarex.app.ldj4s.permission.JPUSH_MESSAGE";
    }
}
