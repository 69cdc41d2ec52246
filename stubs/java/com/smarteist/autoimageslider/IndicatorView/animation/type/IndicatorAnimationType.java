// Stand-in for the smarteist IndicatorAnimationType (com.github.smarteist:autoimageslider, not served by Maven Central): the value used.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
