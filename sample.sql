-- sample databases for the generator: jsfblog (CreatData, CtreatBean) and photo (Test)
-- loadable again: each load empties the tables
CREATE DATABASE IF NOT EXISTS jsfblog DEFAULT CHARACTER SET utf8;
USE jsfblog;
DROP TABLE IF EXISTS mess;
CREATE TABLE mess (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	title VARCHAR(100),
	content VARCHAR(1000),
	hits INT
);
DROP TABLE IF EXISTS reply;
CREATE TABLE reply (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	messid INT,
	content VARCHAR(1000)
);

CREATE DATABASE IF NOT EXISTS photo DEFAULT CHARACTER SET utf8;
USE photo;
DROP TABLE IF EXISTS photo;
CREATE TABLE photo (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	albumid INT,
	title VARCHAR(100),
	path VARCHAR(200)
);
DROP TABLE IF EXISTS album;
CREATE TABLE album (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(100),
	photos INT
);
