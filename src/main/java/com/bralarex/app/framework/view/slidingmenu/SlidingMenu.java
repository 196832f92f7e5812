package com.bralarex.app.framework.view.slidingmenu;

/**
 * The sliding menu named by SlidingActivityBase. Nothing in the app uses a sliding menu, so it has
 * no members.
 */
public class SlidingMenu {
}
