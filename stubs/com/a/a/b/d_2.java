// Stand-in for the image loader's display options under the short name the app calls; nothing
// reads them.
package com.a.a.b;

public class d_2 {
}
