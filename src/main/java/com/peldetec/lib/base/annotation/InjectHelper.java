/*
 * Fills @Inject fields of a BaseActivity or BaseFragment by reflection, constructing each field's
 * type through a constructor that takes the host (BaseActivity for activities, BaseFragment
 * otherwise). Results are cached per host class name in a static map from field name to class, so
 * the first instance of a class scans its declared fields and later instances go straight to the
 * recorded fields.
 */
package com.peldetec.lib.base.annotation;

import androidx.collection.ArrayMap;

import com.peldetec.lib.base.BaseActivity;
import com.peldetec.lib.base.BaseFragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class InjectHelper {

    /**
     * Field反射表
     */
    private static final Map<String,Map<String,Class<?>>> REFLECT_MAP = new ArrayMap<>();


    /**
     * 初始化viewModel
     */
    public static void initBaseViewModel(Object object) throws Exception {
        String name = object.getClass().getName();
        if (!REFLECT_MAP.containsKey(name)) {
            // getDeclaredFields covers only the host's own class, so @Inject fields declared in a
            // superclass are not filled.
            Field[] fields = object.getClass().getDeclaredFields();
            for (Field field : fields) {
                Inject inject = field.getAnnotation(Inject.class);
                if (inject != null) {
                    field.setAccessible(true);
                    String typeName = field.getType().getName();
                    Class<?> clazz = Class.forName(typeName);
                    // The field's type needs a constructor taking exactly BaseActivity or
                    // BaseFragment; without one, NoSuchMethodException propagates to the callers,
                    // which print and swallow it.
                    Constructor<?> constructor = clazz.getDeclaredConstructor(object instanceof BaseActivity ? BaseActivity.class : BaseFragment.class);
                    Object o = constructor.newInstance(object);
                    field.set(object, o);
                    Map<String,Class<?>> map = new ArrayMap<>();
                    map.put(field.getName(),clazz);
                    // The map is stored and the method returns after the first annotated field, so
                    // each class records one entry and later instances recreate only that field.
                    REFLECT_MAP.put(name,map);
                    return;
                }
            }
        } else {
            Map<String, Class<?>> stringClassMap = REFLECT_MAP.get(name);
            Set<String> keys = stringClassMap.keySet();
            for (String key : keys) {
                Field declaredField = object.getClass().getDeclaredField(key);
                declaredField.setAccessible(true);
                Class<?> clazz = stringClassMap.get(key);
                Constructor<?> constructor = clazz.getDeclaredConstructor(object instanceof BaseActivity ? BaseActivity.class : BaseFragment.class);
                Object o = constructor.newInstance(object);
                declaredField.set(object,o);
            }
        }

    }


}
