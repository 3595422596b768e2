package com.briterel.hahagou.widget.banner;

/** 
 * A simple interface you can implement for custom page indicators.
 * 
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    /**
     * Set the current ViewFlow. This method is used to bind the Indicator
     * inside the ViewFlow.
     */
    public void setViewFlow(ViewFlow view);

    /**
     * On Scrolling (inside ScrollView) of the attached ViewFlow, you may want
     * to refresh the Indicator. This method is called upon scrolling of the
     * ViewFlow
     */
    public void onScrolled(int h, int v, int oldh, int oldv);

}
