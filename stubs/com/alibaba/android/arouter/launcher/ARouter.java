// Stand-in for ARouter's api (not usable here, see README): inject(target) runs the target's generated
// $$ARouter$$Autowired classes, and navigation(SerializationService.class) gives them a Gson-backed service.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private final Gson gson = new Gson();
    private final SerializationService serializationService = new SerializationService() {
        @Override
        public String object2Json(Object instance) {
            return gson.toJson(instance);
        }

        @Override
        public <T> T json2Object(String input, Class<T> clazz) {
            return gson.fromJson(input, clazz);
        }

        @Override
        public <T> T parseObject(String input, Type clazz) {
            return gson.fromJson(input, clazz);
        }
    };

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Runs the $$ARouter$$Autowired class of the target's class and of each superclass that has one. */
    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                ((ISyringe) Class.forName(c.getName() + "$$ARouter$$Autowired").getDeclaredConstructor().newInstance()).inject(target);
            } catch (ClassNotFoundException ignored) {
                // no @Autowired field in this class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return service == SerializationService.class ? (T) serializationService : null;
    }
}
