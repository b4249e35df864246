package com.velnevio.mydefaultpname.image;

import com.nostra13.universalimageloader.core.d.a;

public interface ImageLoadingListener extends a {

}
