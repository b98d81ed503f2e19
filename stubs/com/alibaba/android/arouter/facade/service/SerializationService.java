// Stand-in for ARouter's api: the service that the $$ARouter$$Autowired classes use to read object extras.
package com.alibaba.android.arouter.facade.service;

import java.lang.reflect.Type;

public interface SerializationService {
    String object2Json(Object instance);

    <T> T json2Object(String input, Class<T> clazz);

    <T> T parseObject(String input, Type clazz);
}
