/*
 * Fills CashActivity's payWay field from the launching intent when route injection runs for that
 * activity.
 */
package com.landario.module_project.cash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashActivity substitute = (CashActivity)target;
    // Passing the field itself as the default keeps its initial value of 2 when the intent carries
    // no "payWay" extra.
    substitute.payWay = substitute.getIntent().getIntExtra("payWay", substitute.payWay);
  }
}
