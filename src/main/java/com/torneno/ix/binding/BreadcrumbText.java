package com.torneno.ix.binding;

/**
 * Where a reference sits inside the object that holds it, named in import and export messages
 * about the reference. SKIP names no step of its own.
 */
public enum BreadcrumbText {
  SKIP,
  contentAssociatedForum,
  contentParent,
  pageDataContext,
  pagePortlet,
  pmFormDoc,
  pmFormElement,
  pmNodeSchemaForm,
  pmNodeUiExpressionForm,
  reportDrillpath,
  reportDrillpathDashboardPage,
  reportDrillpathReport,
  reportThresholdIconDoc,
  ruleParam,
  rulesConstant
}
