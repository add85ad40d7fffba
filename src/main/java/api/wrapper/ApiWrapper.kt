/*
 * Holds an InsightsApi instance as a public property and adds no behavior.
 */
package api.wrapper

import api.insights.InsightsApi

class ApiWrapper(val api: InsightsApi) {}
