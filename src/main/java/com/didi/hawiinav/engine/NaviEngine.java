/*
 * Declares a navigation engine's contract without implementing it. It covers lifecycle calls
 * (start, stop, suspend, resume), RoutePass handling (update, add, remove, look up) and setters
 * for callbacks, overlays, mode, debug, car model and car state.
 */
package com.didi.hawiinav.engine;

import com.didi.hawiinav.core.engine.NaviSession;
import com.didi.hawiinav.core.engine.car.CarModel;
import com.didi.hawiinav.core.engine.car.CarStateData;
import com.didi.hawiinav.model.route.RoutePass;
import com.didi.hawiinav.outer.overlay.OverlayConfig;
import com.didi.hawiinav.outer.navigation.NavigationCallback;
import com.didi.hawiinav.outer.navigation.NavigationParams;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.navi.outer.navigation.NavMessage;
import com.didi.navi.outer.navigation.NavRouteInfo;

import java.util.List;

public interface NaviEngine{
	
	/**
	 * 开始导航
	 * @return 是否开始导航成功
	 */
	boolean startEngine();
	
    void stopEngine();

    NavigationParams getNavigationParams();
	
	void setNavigationCallback(NavigationCallback callback);
	
	void setOverlayConfig(OverlayConfig config);

	/**
	 * 更新规划路线信息
	 * @return 更新是否成功
	 */
	boolean updateRoute(RoutePass newRoute, boolean isMainRoute, int routeFlag);
	
	int getStatus();

	/**
	 * 设置engine的模式
	 * @param mode
	 */
	void setMode(int mode);

	void setDebugMode(boolean isDebug);

    RoutePass getCurrentRoute();

	void setRouteSource(RoutePass source);

	void setSourceTag(String routeSourceTag);

	/**
	 * @param start 纠偏后的起始点
	 * @param end 纠偏后的终点
	 */
	void setRange(int start, int end);

	/**
	 * 添加新的路段信息
	 * @param newRoute
	 */
	void addRoute(RoutePass newRoute);

	/**
	 * 移除一条路线
	 * @param route
	 */
	void removeRoute(RoutePass route);
	
	/**
	 * 获取引用计数
	 * @param id
	 */
	int getRouteIndex(long id);
	
	void saveData(String path, byte[] data, long timestamp);

	/**
	 * Unlike getRouteIndex, which looks up by a long id, this takes the RoutePass object itself.
	 */
	int findPassIndex(RoutePass routeId);
	
    /**
     * The value is typed Object, so nothing in the interface ties its type to cmd.
     */
    void setProperty(int cmd, Object value);
	void updateRouteInfo(NavRouteInfo naviRouteInfo);
	void setCarModel(CarModel carModel);
	void setCarState(CarStateData carState);

	void sendMessage(NavMessage msg, int what, String str);
	void suspendEngine();
	void resumeEngine();

	NaviSession getSession(long id);
	List<ReasonForUnreasonableRouteIconParam> getUnreasonableIcons(String url);

}
