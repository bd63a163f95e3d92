/*
 * Static wrappers over the default greenrobot EventBus. register and unregister check registration
 * first, so repeated calls do nothing instead of throwing. Sticky post and removal take
 * TaggedValue events.
 */
package app.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

  public static void register(Object object) {
    EventBus eventBus = EventBus.getDefault();
    if (!eventBus.isRegistered(object)) {
      eventBus.register(object);
    }
  }

  public static void unregister(Object object) {
    EventBus eventBus = EventBus.getDefault();
    if (eventBus.isRegistered(object)) {
      eventBus.unregister(object);
    }
  }

  public static void post(Object event) {
    EventBus.getDefault().post(event);
  }

  public static void postSticky(TaggedValue event) {
    EventBus.getDefault().postSticky(event);
  }

  /**
   * removeStickyEvent matches by equals, which TaggedValue does not override, so the same instance
   * that was posted must be passed.
   */
  public static void removeSticky(TaggedValue stickEvent) {
    EventBus.getDefault().removeStickyEvent(stickEvent);
  }
}
