// Stand-in for the smarteist SliderAnimations (com.github.smarteist:autoimageslider, not served by Maven Central): the value used.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
