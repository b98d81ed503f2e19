// Stand-in for ARouter's api (arouter-api needs the unserved support-v4 and finds no routes under
// Robolectric): the interface of the generated $$ARouter$$Autowired classes.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
