// Stand-in for the image loader's view scale types under the short name com.a.a.c.b calls.
package com.a.a.b.a;

public enum i {
    FIT_INSIDE, CROP
}
