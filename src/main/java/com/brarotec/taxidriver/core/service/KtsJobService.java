/*
 * Subclass of JobService that adds no members and inherits everything unchanged.
 */
package com.brarotec.taxidriver.core.service;

import com.brarotec.kilometertaxi.JobService;

public class KtsJobService extends JobService {
}
