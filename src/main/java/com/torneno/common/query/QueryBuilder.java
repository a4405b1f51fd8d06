/*
 * Defines a staged fluent query builder whose stage interfaces limit which calls may come next.
 * Each stage extends later stages, so steps can be skipped and build() is reachable from every
 * stage. Calls move roughly through select, filter, group or aggregate, page, sort, then build.
 * Once a method returns a later stage, the earlier steps are no longer available on the returned
 * type.
 */
package com.torneno.common.query;

import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.common.paging.ReadOnlySortInfo;
import com.torneno.suiteapi.common.paging.SortInfo;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

public interface QueryBuilder<T> {

    Query<T> build();

    /**
     * Entry stage: select leads to Filtering, which cannot group, so grouping stays reachable only
     * on paths that skip select.
     */
    interface Selecting<T> extends FilteringCriteria<T>, Grouping<T> {

        public Filtering<T> select(String... columnNames);

        public Filtering<T> select(Collection<String> columnNames);

        public Filtering<T> select(ColumnAlias... columnAliases);

        public Filtering<T> select(Column... columns);

        public Filtering<T> select(List<Column> columns);

        public Filtering<T> project(Selection selection);

    }

    interface Filtering<T> extends Paging<T> {

        public Paging<T> criteria(Criteria criteria);

        public Paging<T> and(Criteria... criteria);

        public Paging<T> or(Criteria... criteria);

    }

    interface FilteringCriteria<T> extends Paging<T> {

        public Grouping<T> criteria_2(Criteria criteria);

        public Grouping<T> and_2(Criteria... criteria);

        public Grouping<T> or_2(Criteria... criteria);

    }

    interface Grouping<T> extends Aggregating<T> {

        public Aggregating<T> groupBy(Column... column);

        public Aggregating<T> groupBy(ColumnAlias... alias);

        public Aggregating<T> groupBy(String... tableColumn);

    }

    interface Aggregating<T> extends Paging<T> {

        /**
         * Grouping and Aggregating return each other, so groupBy and aggregate can alternate any
         * number of times before paging.
         */
        public Grouping<T> aggregate(AggregationColumn... aggregationColumns);

        public Grouping<T> aggregate(List<AggregationColumn> aggregationColumns);

        public Grouping<T> project(Aggregation aggregation);

    }

    interface Paging<T> extends Sorting<T> {

        public Sorting<T> page(int start, int count);

        /**
         * Unlike the offset overload, this returns plain QueryBuilder, so no sort can follow it.
         */
        public QueryBuilder<T> page(PagingInfo pagingInfo);

    }

    interface Sorting<T> extends QueryBuilder<T> {

        public QueryBuilder<T> sortBy(SortInfo... sortInfo);

        public QueryBuilder<T> sortBy(List<SortInfo> sortInfo);

        public QueryBuilder<T> sortBy(ReadOnlySortInfo... sortInfo);

        public QueryBuilder<T> sortBy(ImmutableList<ReadOnlySortInfo> sortInfo);

    }

}
