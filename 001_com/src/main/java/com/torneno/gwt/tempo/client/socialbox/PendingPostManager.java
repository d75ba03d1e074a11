/*
 * Counts outstanding posts: each newPendingPost registers a controller, and its setState
 * unregisters it and reports to pendingPostsFinished.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class PendingPostManager {
  private final List<Controller> controllers = Lists.newArrayList();

  private final class Controller implements PendingPostController {
    private Controller() {
      controllers.add(this);
    }

    @Override
    public void setState(PendingPostState state) {
      controllers.remove(this);
      // ERROR reports at once, even with others pending: two posts, the first ERROR and the second
      // FINISHED, give pendingPostsFinished(true) and then pendingPostsFinished(false).
      if (state == PendingPostState.ERROR) {
        pendingPostsFinished(true);
      } else if (controllers.size() == 0) {
        pendingPostsFinished(false);
      }
    }
  }

  protected abstract void pendingPostsFinished(boolean hadError);

  public PendingPostController newPendingPost() {
    return new Controller();
  }

  public boolean isFinished() {
    return controllers.size() == 0;
  }
}
