/*
 * Abstract serializable bean whose subclasses each supply two strings through the onSpinnerSelect
 * methods.
 */
package com.bralarex.app.framework.bean;

public abstract class SpinnerBean extends FXBean {
    private static final long serialVersionUID = 1L;

    public abstract String onSpinnerSelect();

    public abstract String onSpinnerSelect1();
}
