/*
 * Builds a one-thread FileDownloader from the service's settings and stores it on the service
 * before starting it, since the progress handler reads sizes through that field.
 */
package com.example.https;

class DownloadStarter implements Runnable {

	final DownloadFileService service;

	DownloadStarter(DownloadFileService service) {
		this.service = service;
	}

	@Override
	public void run() {

		service.downloader = new FileDownloader(service.downloadUrl, // 下载url
				service.saveDir, // 保存的目录
				service.fileName, // 保存的文件名称
				1, // 线程数
				service.downloadCallback,
				service.overwrite); // 是否覆盖掉原文件

		service.downloader.start();

		System.out.println("开始下载");
	}
}
