// Stand-in for the image library's cache interface, which can't be had here.
package com.angel.devil.cache;

import com.angel.devil.a.a_2;

public interface ImageCacheStore extends a_2 {
}
