/*
 * Fills CashRecordActivity's index field from the launching intent's "index" int extra, passing
 * the field's current value as the default so it stays unchanged when the extra is absent.
 */
package com.landario.module_project.cashrecord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CashRecordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CashRecordActivity substitute = (CashRecordActivity) target;
        substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    }
}
