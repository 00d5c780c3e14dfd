/*
 * Abstract navigation component that only carries public mutable state: a status code, start and
 * end RouteNode, a name, a count and flags.
 */
package com.didi.hawiinav.engine;

import com.didi.hawiinav.component.NaviComponent;
import com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg.RouteNode;

public abstract class NaviStateBase implements NaviComponent {
	public static final int STATE_IDLE = 0;
	public static final int STATE_PREPARING = 1;
	public static final int STATE_NAVIGATING = 2;
	public static final int STATE_PAUSED = 3;
	public static final int STATE_FINISHED = 4;
	public static final int STATE_ERROR = 5;
	public static final int STATE_DESTROYED = 6;


	public int count;
	public RouteNode startNode;
	public RouteNode endNode;
	/**
	 * Paired with the STATE_ codes 0 to 6; as a public int, nothing here checks its range.
	 */
	public int state;
	public String name;
	public int flags;
}
