/*
 * Interface constants naming the remote operations this library calls. Each value is a dotted
 * operation name, not a full URL, so the base address stays in EndpointConfig. Most names share a
 * "pf.dss", "lj.dss" or "dss.xuanwu" prefix.
 */
package com.didichuxing.tracklib.fortyonerrwxdazg;

/**
 * API 路径
 */
public interface ApiPaths {

    String HEARTBEAT_PATH = "pf.dss.heatbeat";
    String HEARTBEAT_WITH_IMU_PATH = "pf.dss.heartbeatWithIMU";
    String START_JOURNEY_PATH = "pf.dss.startJourney";
    String GET_RULE_INFO_PATH = "pf.dss.getRuleInfo";
    String REPORT_RISK_BEHAVIOR_PATH = "pf.dss.reportRiskBehavior";
    String RIDE_SAFE_CALL_PATH = "lj.dss.d.rideSafeCall";
    String GET_DRIVING_WARN_DATA_PATH = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String END_JOURNEY_PATH = "pf.dss.endJourney";
    String START_DISTRACTION_PATH = "pf.dss.startDistraction";
    String DISTRACTION_EXEMPT_PATH = "pf.dss.distractionExempt";
    String END_DISTRACTION_PATH = "pf.dss.endDistraction";
    String REPORT_BUMP_ALERT_PATH = "dss.xuanwu.b.reportBumpAlert";
    String REPORT_SUDDEN_INFO_PATH = "pf.dss.reportSuddenInfo";
    String UPLOAD_RISK_INFO_PATH = "pf.dss.uploadRiskInfo";
    String RIDE_SAFE_POINTS_PATH = "lj.dss.d.rideSafePoints";
    String REPORT_COLLISION_PATH = "pf.dss.reportCollision";
    String REPORT_DRIVER_INFO_PATH = "pf.dss.reportDriverInfo";
    /**
     * The only operation name here without a "dss" segment.
     */
    String KOP_TIME_PATH = "kop.time";
    String REPORT_DRIVING_RISK_PATH = "pf.dss.reportDrivingRisk";

}
