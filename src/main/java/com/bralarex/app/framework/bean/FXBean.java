/*
 * Empty Serializable base type that the bean classes here extend.
 */
package com.bralarex.app.framework.bean;

import java.io.Serializable;

public class FXBean implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
}
