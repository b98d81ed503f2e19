/*
 * Fills TabsActivity's autowired field when ARouter injects it. isNewUser is read from the
 * launching intent's boolean extra under the login-is-new key.
 */
package com.landario.module_project.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabsActivity substitute = (TabsActivity)target;
    // The field's current value is passed as the default, so when the intent has no such extra,
    // isNewUser keeps the value it held before injection.
    substitute.isNewUser = substitute.getIntent().getBooleanExtra("com.dravibex.huaya.key_login_is_new", substitute.isNewUser);
  }
}
