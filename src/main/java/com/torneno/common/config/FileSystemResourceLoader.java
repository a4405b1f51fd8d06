package com.torneno.common.config;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds configuration files below a base folder by relative path; the file name part may hold "*"
 * wildcards, e.g. "WEB-INF/conf/config-*.xml".
 */
public class FileSystemResourceLoader {

  private final File baseDir;

  public FileSystemResourceLoader(File baseDir) {
    this.baseDir = baseDir;
  }

  /**
   * The existing files that match the path, sorted by name.
   */
  public List<File> getResources(String path) {
    final File pattern = new File(baseDir, path);
    final File dir = pattern.getParentFile();
    final String regex = pattern.getName().replace(".", "\\.").replace("*", ".*");
    final File[] files = dir.listFiles(new FileFilter() {
      @Override
      public boolean accept(File file) {
        return file.isFile() && file.getName().matches(regex);
      }
    });
    if (files == null) {
      return new ArrayList<File>();
    }
    Arrays.sort(files);
    return new ArrayList<File>(Arrays.asList(files));
  }
}
