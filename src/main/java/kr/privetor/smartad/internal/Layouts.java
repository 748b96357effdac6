package kr.privetor.smartad.internal;

import kr.privetor.smartad.R;
import kr.privetor.smartad.layout.LayoutIds;

/**
 * SmartAd layout IDs
 */
public final class Layouts implements LayoutIds<Layouts> {
    /**
     * SmartAdAlertDialog 레이아웃
     */
    public static final int alert_smartad = R.layout.alert_smartad;
}
