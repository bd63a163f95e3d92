// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which the registry does not serve.
// Looks the binding up in the app's generated mapper (androidx.databinding.DataBinderMapperImpl) and the
// mappers it depends on.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        Deque<DataBinderMapper> queue = new ArrayDeque<>();
        Set<Class<?>> seen = new HashSet<>();
        DataBinderMapper mapper = getMapper();
        if (mapper != null) {
            queue.add(mapper);
        }
        while (!queue.isEmpty()) {
            DataBinderMapper next = queue.poll();
            if (!seen.add(next.getClass())) {
                continue;
            }
            ViewDataBinding binding = next.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
            queue.addAll(next.collectDependencies());
        }
        throw new IllegalStateException("No data binding for layout " + layoutId);
    }

    private static synchronized DataBinderMapper getMapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return sMapper;
    }
}
