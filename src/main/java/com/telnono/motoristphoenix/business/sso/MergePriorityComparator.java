/*
 * Orders services by ascending merge priority. It compares boxed integers, so no subtraction can
 * overflow.
 */
package com.telnono.motoristphoenix.business.sso;

import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;

import java.util.Comparator;

final class MergePriorityComparator implements Comparator
{
    @Override
    public final int compare(Object lhs, Object rhs) {
        ISsoService service1 = (ISsoService) lhs;
        ISsoService service2 = (ISsoService) rhs;
        return Integer.valueOf(service1.getMergePriority()).compareTo(service2.getMergePriority());
    }
}
