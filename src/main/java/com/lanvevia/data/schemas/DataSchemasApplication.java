/*
 * Starts the Spring Boot application; its annotation turns on auto-configuration and component
 * scanning of this package and the packages below it.
 */
package com.lanvevia.data.schemas;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 数据模式服务启动类
 *
 */
@SpringBootApplication
public class DataSchemasApplication {

    public static void main(String[] args) {
        SpringApplication.run(DataSchemasApplication.class, args);
    }
}
