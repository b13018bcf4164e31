package de.lanritro.portal.base.client.main.event;

import de.lanritro.Copyright;

/**
 * MainpresenterBound Event Definition
 * 
 *
 */
@Copyright("""
        Copyright © by Example Company. All rights reserved.""")
public class MainPresenterBound {}
